package fenmeren;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;

/**
 * Stands for the operations window of the larger program, which is not rebuilt: it holds only the
 * fonts, colours and flags that CadrePolice and CadrePoliceCouleur write, and the chaining that
 * CadreChaine writes.
 */
public class CadreOperations {
  static Font newFont;
  static Font[] dixPolicesProvi = new Font[10];
  static Font[] dixPolices = new Font[10];
  static Color[] dixCouleurs = new Color[10];
  /**
   * Per instance, unlike the static fonts and colours; all ten flags start false.
   */
  boolean[] bApplique = new boolean[10];
  static ClassChaine chaine;
  static JCheckBox jCheckBoxChainage = new JCheckBox();
  /**
   * Per instance too, with 50 slots like each task's chain table.
   */
  ClassChaine[] tabChaine = new ClassChaine[50];
}
