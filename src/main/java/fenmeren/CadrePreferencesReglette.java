package fenmeren;

import java.awt.Font;

/**
 * Stands for the ruler preferences window of the larger program, which is not rebuilt: it holds
 * only the fonts that CadrePolice writes.
 */
public class CadrePreferencesReglette {
  /**
   * Shared by all instances and null until a font is assigned.
   */
  static Font policeIntituleHaut;
  static Font policeIntituleBas;
  static Font policeNoSemaine;
}
