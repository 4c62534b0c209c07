package fenmeren;

import java.awt.Color;
import java.io.Serializable;
import java.util.Date;

/**
 * A holiday period, or a weekly day off. The number of periods, and the display settings of the
 * holidays, are kept on element 0 of CadrePrincipal.coTab.
 */
public class classConges implements Serializable {
  /**
   * Kept fixed so saved holiday periods keep deserializing.
   */
  private static final long serialVersionUID = -1183940263418650875L;
  int nbConges = 0;
  boolean annee = false;
  boolean decompteConges = false;
  int rouge = 0;
  int vert = 0;
  int bleu = 0;
  Color couleur;
  Date dateDebut;
  Date dateFin;
  String sAbreviation = "";
  String sIntitule = "";
  String sLibelle = "";
  /**
   * The text form sits beside dateDebut and dateFin. It can hold a weekday name such as "lundi"
   * with no Date.
   */
  String sDateDebut = "";
  String sDateFin = "";
  String sRGB = "";
  boolean bAfficheCongesParDessusTaches = false;
  int iPositionSommetConges = 0;
}
