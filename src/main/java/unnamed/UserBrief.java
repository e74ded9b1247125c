/*
 * Plain holder of a nickname and a gender code, with no checks; gender stays 0 until set.
 */
package unnamed;

/**
 * A Tencent Weibo user's profile. InviteMessageBuilder.parseUserInfo fills it from Weibo's user
 * info (nick, sex: 1 man, 2 woman); TxWeiboBind.fillProfile reads it.
 */
public class UserBrief {
	public String nickName;
	public int gender;
}
