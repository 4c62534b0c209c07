package fenmeren;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Name and address of this machine, sent with the activation and the questions.
 */
public class CadreMaj {

  public static String getHostName() {
    try {
      // When the local host cannot be resolved, an empty string is returned instead of the
      // exception.
      return InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException e) {
      return "";
    }
  }

  public static String getIPAdress() {
    try {
      // Same empty-string result on failure as getHostName.
      return InetAddress.getLocalHost().getHostAddress();
    }
    catch (UnknownHostException e) {
      return "";
    }
  }
}
