package fenmeren;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * PERT data of a task placed in an operation: its step, predecessors and successors, early and
 * late dates, margins and critical flags.
 */
public class ClassPert implements Serializable {
  /**
   * Kept fixed so saved operations holding PERT data keep deserializing.
   */
  private static final long serialVersionUID = -4371920925408651232L;
  double dDateAuplusTot = 0;
  double dDateAuplusTard = 0;
  double dDureePlanning = 0;
  double dDureeTachePrecedente = 0;
  double dDelaiAvantTachePrecedente = 0;
  double dDelaiAprestachePrecedente = 0;
  double dMargeTotale = 0;
  double dMargeLibre = 0;
  Date DDateAuplusTot;
  Date DDateAuplusTard;
  int iNoEtapePertFinale = 0;
  int iNoEtape = 0;
  int iNoElementPert = 0;
  int iNiveau = 0;
  String sNomEtapePertFinale = "";
  boolean bNumeroDEtapeForceManuellement = false;
  boolean bEtapeCritique = false;
  boolean bForcerCetteEtapeCommeCritique = false;
  boolean bForcercetteEtapeCommeNonCritique = false;
  /**
   * Both lists start empty rather than null. Predecessors and successors use the same element
   * class.
   */
  ArrayList<ClassPertPredecesseurs> Predecesseurs = new ArrayList<ClassPertPredecesseurs>();
  ArrayList<ClassPertPredecesseurs> Successeurs = new ArrayList<ClassPertPredecesseurs>();
}
