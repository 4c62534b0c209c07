package fenmeren;

import java.io.Serializable;

/**
 * One entry of a task list (CadrePrincipal.taTab or taTabG). The number of entries of the list is
 * kept in nbTa of element 0.
 */
public class tacheTableau implements Serializable {
  private static final long serialVersionUID = 2406551393187145330L;
  String code = "";
  String abreviation = "";
  String denomination = "";
  String complement = "";
  boolean tacheImproductive = false;
  /**
   * Read on element 0 only, as the entry count of the list.
   */
  int nbTa = 0;
}
