/*
 * Thread that opens a TCP connection to a given host and port, reads newline-terminated messages,
 * decodes each one's leading letter and arguments into protected fields and then calls the
 * subclass's HandleRequest. sendMessage writes lines back over the same socket from any thread,
 * once run has set up the output stream. The loop ends when the peer closes the link or the socket
 * is closed from outside, after which the thread ends.
 */
package ibm.panoramix;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

// Collaborative shared Panoramix windows

public abstract class PixCollab extends Thread {
  /**
   * Written by run just before each HandleRequest call; fields a message does not set keep values
   * from earlier messages.
   */
  protected char   req;
  protected int    par1;
  protected int    par2;
  protected int    par3;
  protected String fileName;
  protected String textFrame;

  String  from;
  int     port;
  int     i;           
  DataInputStream receive;
  /**
   * Volatile because sendMessage is called from other threads; it stays null until run has
   * connected.
   */
  volatile PrintStream send;
  /**
   * Volatile because Panoramix.PixSetCollaboration closes it from another thread to end the read
   * loop.
   */
  volatile Socket server;

  public PixCollab( String _from, int _port ) {  
    from = _from;
    port = _port;
  }

  public abstract void HandleRequest();

  public void run() {
    System.out.println(" Before connect ");
    try {
      // Connecting happens on this thread, not in the constructor; on failure run returns, send
      // stays null and every sendMessage is dropped.
      server = new Socket( from, port );
    }
    catch ( IOException e ){
      System.out.println( e.getMessage()); 
      System.out.println("Server may be down. Please try after some time");
      return;
    }
    System.out.println(" After connect ");
    try {
      receive = new DataInputStream( server.getInputStream() );
      send    = new PrintStream( server.getOutputStream() );
      System.out.println(" Before whileLoop ");
      while( true ) {
        String msg= receive.readLine();
        System.out.println("PixCollab.java - read: "+msg);
        if( msg==null ) break; // the link is closed
       
        int len= msg.length();
        // Empty lines are skipped without calling HandleRequest.
        if (len!=0) {
          req  = msg.charAt(0);
          if( req=='c' ) {
            // Expects three space-separated integers: the first runs from index 1 to the first
            // space, the third after the last space, the second in between. Example: "c10 45 -5"
            // has spaces at 3 and 6, giving "10", "45" and "-5".
            int par1_end = msg.indexOf( ' ' );
            int par2_beg = par1_end+1;
            int par2_end = msg.lastIndexOf( ' ' );
            int par3_beg = par2_end+1;
            int par3_end = msg.length();
            par1 = (new Integer(msg.substring(1,par1_end))).intValue();
            par2 = (new Integer(msg.substring(par2_beg,par2_end))).intValue();
            par3 = (new Integer(msg.substring(par3_beg,par3_end))).intValue();
          } else if( req=='n' ) {
            fileName = msg.substring(1,len);
          } else if( req=='t' ) {
            textFrame = null;
            // Example: "tpage.html frameA" gives fileName "page.html" and textFrame "frameA"; with
            // no space the rest is the file name and textFrame stays null.
            int fileName_end = msg.indexOf( ' ' );
            if (fileName_end==-1)
              fileName = msg.substring(1,len);
            else {
              fileName = msg.substring(1,fileName_end);
              int textFrame_beg = fileName_end+1;
              textFrame= msg.substring(textFrame_beg,len);
            }
          } else if( req=='m' ) {
            // Example: "m7" sets par1 to 7.
            par1 = (new Integer(msg.substring(1,len))).intValue();
          }
          // Called for every non-empty line, including letters this method did not decode, such as
          // "p" or "o".
          HandleRequest();
        } // if msg is not empty
      } // while loop
      server.close();
    }
    catch( java.io.IOException e ) {
      // Either caught exception ends the thread after printing a message; a socket closed from
      // outside lands here.
      System.out.println("java.io.IOException in PixCollab class");
    }
    catch( java.lang.NullPointerException e ) {
      System.out.println("NullPointerException in PixCollab class");
    }
  }

  public void sendMessage( String s ) {
    // PrintStream does not throw on write errors, so a broken link also drops messages silently.
    if( send!=null ) send.println(s); // dropped while there is no link
  }
} // public class PixCollab
