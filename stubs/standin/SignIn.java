// Stand-in for the sign-in service that gives the app its Graph access token. No sign-in can be
// made here, so the token is empty; the Graph stand-in does not ask for one.
package standin;

public class SignIn {
	public String getAccessToken() {
		return "";
	}
}
