package fenmeren;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Stands for the window of the larger program that moves tasks, which is not rebuilt: it holds
 * only the date calculations that CadreChaine uses.
 */
public class CadreDeplacements {

  /**
   * The number of days from a to b: negative when b comes before a.
   */
  static int nbJours(Date a, Date b) {
    // Both instants are cut to dates in the system zone first, so the time of day is ignored:
    // 23:00 to 01:00 the next day counts 1.
    return (int) ChronoUnit.DAYS.between(a.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                                         b.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
  }

  /**
   * The date d moved by the given number of days.
   */
  static Date translation(Date d, int jours) {
    // Adds calendar days in the default zone, so the time of day is kept across a daylight-saving
    // change; a negative count moves back.
    Calendar calendrier = Calendar.getInstance();
    calendrier.setTime(d);
    calendrier.add(Calendar.DAY_OF_MONTH, jours);
    return calendrier.getTime();
  }
}
