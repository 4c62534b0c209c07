package fenmeren;

/**
 * The user of this session: the program's folder, the login name and the machine.
 */
public class ClassUsers {
  String home;
  String user;
  String host;

  /**
   * The three values are stored as given; null is not checked.
   */
  public ClassUsers(String home, String user, String host) {
    this.home = home;
    this.user = user;
    this.host = host;
  }
}
