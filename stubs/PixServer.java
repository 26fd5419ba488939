// Stand-in for the Pix server: hands each line that one client sends to every other
// connected client; on a line "o" it closes the sender's link and drops it.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;

public class PixServer
{
 static CopyOnWriteArrayList<PrintStream> clients = new CopyOnWriteArrayList<>();

 public static void main(String[] argv) throws Exception {
  ServerSocket ss = new ServerSocket(Integer.parseInt(argv[0]));
  System.out.println("PixServer on port " + ss.getLocalPort());
  while (true) {
   Socket s = ss.accept();
   new Thread(() -> serve(s)).start();
  }
 }

 static void serve(Socket s) {
  PrintStream out = null;
  try {
   out = new PrintStream(s.getOutputStream(), true);
   clients.add(out);
   BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
   String line;
   while ((line = in.readLine()) != null && !line.equals("o")) {
    System.out.println("PixServer: " + line);
    for (PrintStream c : clients) if (c != out) c.println(line);
   }
  } catch (Exception e) {
   System.out.println(e);
  }
  clients.remove(out);
  try { s.close(); } catch (Exception e) {}
 }
}
