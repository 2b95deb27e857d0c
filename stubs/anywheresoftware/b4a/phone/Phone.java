// Stand-in for the B4A runtime's Phone object, written for this project; the app only creates it.
package anywheresoftware.b4a.phone;

public class Phone {
}
