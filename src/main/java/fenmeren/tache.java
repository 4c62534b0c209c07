package fenmeren;

import java.awt.Color;
import java.awt.Font;
import java.util.Date;

/**
 * A task: an entry of a task list, and a task placed in an operation. The number of tasks of an
 * operation is kept in nbTaches of its element 0. The object fields stay null until the task is
 * placed in an operation, so that a task list file holds only the classes CadreTaches accepts.
 */
public class tache extends tacheTableau {
  /**
   * Kept fixed so saved operations and task lists keep deserializing.
   */
  private static final long serialVersionUID = -5198720472964316904L;
  /**
   * Meaningful on element 0 of an operation's array only, as its task count.
   */
  int nbTaches = 0;
  ClassPert Pert;
  String nomTache;
  String sIntitule;
  String nbJours;
  Date debutTache;
  Date finTache;
  Color cRectangle;
  Color couleur;
  Color cIntitule;
  Color cDateDebut;
  Color cDateFin;
  Font police;
  Font fIntitule;
  Font fDateDebut;
  Font fDateFin;
  ClassChaine chaine;
  boolean chainage;
  ClassChaine[] tabChaine;
}
