package unnamed;

/**
 * The name ChatInfo gives the group requests: the same requests as GroupService.
 */
public class GroupApi extends GroupService {
}
