/*
 * Builds user name keys: createUserNameKey(42) gives "userName_42", joining the prefix and the id
 * with an underscore.
 */
package net.weltato.learing.analyze.constant;

public class LearningAnalyzeConstant {

	public static final String USER_NAME_KEY = "userName";

	public static String createUserNameKey(long userId) {
		return USER_NAME_KEY + "_" + userId;
	}
}
