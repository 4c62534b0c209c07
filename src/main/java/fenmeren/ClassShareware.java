package fenmeren;

/**
 * Start date and number of uses of the shareware trial.
 */
public class ClassShareware {
  /**
   * Day, month and year are separate ints, all zero until a start is stored.
   */
  int jourDebutTests = 0;
  int moisDebutTests = 0;
  int anneeDebutTests = 0;
  int nbUtilisations = 0;
}
