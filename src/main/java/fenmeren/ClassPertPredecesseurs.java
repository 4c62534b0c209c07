package fenmeren;

import java.io.Serializable;

/**
 * A predecessor or a successor of a PERT step. iNoPredecesseur is -1 for the start step.
 */
public class ClassPertPredecesseurs implements Serializable {
  private static final long serialVersionUID = 3361447962309871256L;
  /**
   * -1 here stands for the start step, not a task number.
   */
  int iNoPredecesseur;
  String sNomPredecessseur = "";
  int iNoSuccesseur;
  String sNomSuccesseur = "";
}
