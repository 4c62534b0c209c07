package fenmeren;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDeFin {

  /**
   * The current date and time, as "dd/MM/yyyy HH:mm:ss".
   */
  public static String dateHeure() {
    // Uses the default time zone and a 24-hour clock (HH).
    return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
  }
}
