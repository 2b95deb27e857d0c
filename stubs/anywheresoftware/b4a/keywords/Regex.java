// Stand-in for the B4A runtime's Regex keyword, written for this project.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
	public MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.matcher = Pattern.compile(pattern).matcher(text);
		return m;
	}

	public static class MatcherWrapper {
		private Matcher matcher;

		public boolean Find() {
			return matcher.find();
		}

		public Matcher getObject() {
			return matcher;
		}
	}
}
