// Stand-in for the B4A runtime's SocketWrapper, written for this project: only its server socket,
// which the app uses to read the device's address.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		private ServerSocket socket;

		public boolean IsInitialized() {
			return socket != null;
		}

		public void Initialize(BA ba, int port, String eventName) throws IOException {
			socket = new ServerSocket();
			socket.setReuseAddress(true);
			socket.bind(new java.net.InetSocketAddress(port));
		}

		public void Close() throws IOException {
			socket.close();
		}

		/** The first IPv4 address that is not a loopback one, or 127.0.0.1 when there is none. */
		public String GetMyIP() throws IOException {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress a : Collections.list(ni.getInetAddresses()))
					if (a instanceof Inet4Address && !a.isLoopbackAddress())
						return a.getHostAddress();
			return "127.0.0.1";
		}
	}
}
