/*
 * Carries auth details between the server and the details screen; the defaults keep a fresh form
 * free of null text.
 */
package unnamed;

/**
 * A user's auth details as the auth details screen sends them and the server keeps them: the
 * contact (QQ, phone, email) of every auth, the resume and works address of type 2, the service of
 * type 3 and the experience of type 4. qq 0 means none.
 */
public class AuthForm {
	public long qq;
	public String phone = "";
	public String email = "";
	public String resume = "";
	public String url = "";
	public String service = "";
	public String experience = "";
}
