/*
 * Display preferences of the planning as one serializable object: flags choosing which dates,
 * labels, lines and alerts are drawn, spacing and margin values, the colours of the horizontal
 * lines, Sundays, month limits and week lines, and the default font.
 */
package fenmeren;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

/**
 * Display preferences of the planning (CadrePrincipal.pr), edited in CadrePreferences and saved in
 * .prf files.
 */
public class ClassPreferences implements Serializable {
  /**
   * Fixed so that saved .prf files keep deserializing after compatible field changes; changing it
   * makes older files unreadable by Java serialization.
   */
  private static final long serialVersionUID = 8829351547120383265L;
  boolean bSupprimeTousMois = false;
  boolean bSupprimeToutesDates = false;
  boolean bCacheDateDebut = false;
  boolean bCacheDateFin = false;
  boolean alertesChevauchementsOperations = false;
  boolean alertesChevauchementsTaches = false;
  boolean affichageNbJours = true;
  boolean affichageIntitules = true;
  boolean affichageDateDebutFin = true;
  boolean affichageOperationHaut = false;
  boolean affichageLignesHorizontales = false;
  boolean affichageMontant = false;
  boolean redimensionnementAutomatiqueLot = false;
  boolean redimensionnementAutomatiquePlanning = false;
  boolean dimancheAffichage = false;
  boolean limiteMoisAffichage = false;
  boolean bAffichageLigneSemainePlanningsAnnuels = false;
  boolean affichageCadresHorizontaux = false;
  boolean datesMarcheGaucheAffichage = false;
  boolean bAffichageLigneJour = false;
  int ecartLignesHorizontales = 20;
  int yLignesHorizontales = 0;
  int marcheGauche = 70;
  int iGaucheMargeGauche = 0;
  int margeHaute = 0;
  int ecartOperationAffichee = 0;
  int epaisseurLignesHorizontales = 20;
  Color couleurLignesHorizontales = new Color(211, 211, 211);
  Color dimancheCouleur = new Color(255, 0, 0);
  Color limiteMoisCouleur = new Color(0, 0, 255);
  Color cLigneSemainePlanningsAnnuels = new Color(128, 128, 128);
  /**
   * Built each time an instance is constructed, from Fenmeren.npd as it is at that moment, plain
   * at 10 points; a deserialized object keeps the saved font instead, since field initializers do
   * not run on deserialization.
   */
  Font policeDefaut = new Font(Fenmeren.npd, Font.PLAIN, 10);
  String snomCheminDefaut;
}
