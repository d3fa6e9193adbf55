/*
 * Value holder for a user's login, name, emails, role ids and avatar URL, each set once through
 * the constructor into final fields.
 */
package ibase.common;

import java.util.List;

public class User {
	public final String login;
	public final String name;
	public final List<String> emails;
	public final List<Object> roleIds;
	public final String avatarURL;

	public User(String login, String name, List<String> emails, List<Object> roleIds, String avatarURL) {
		super();
		this.login = login;
		this.name = name;
		this.emails = emails;
		this.roleIds = roleIds;
		this.avatarURL = avatarURL;
	}

}
