package unnamed;

/**
 * The name BnbJudge gives to a comment of its list; the fields are CommentItem's.
 */
public class Comment extends CommentItem {
}
