package fenmeren;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JCheckBox;

/**
 * Stands for the tasks-of-an-operation window of the larger program, which is not rebuilt: it
 * holds only the fonts and colours that CadrePolice and CadrePoliceCouleur write, and the chaining
 * of a task, which CadreChaine edits.
 */
public class CadreOperationTaches {
  static Font newFont;
  static Font[] dixPolicesProvi = new Font[10];
  static Font[] dixPolices = new Font[10];
  static Color[] dixCouleurs = new Color[10];
  /**
   * chaine, jCheckBoxChainage and tabChaine hold the selected task's chaining while the chaining
   * window is open; CadrePrincipal copies them back when it closes.
   */
  static ClassChaine chaine;
  static JCheckBox jCheckBoxChainage = new JCheckBox();
  /**
   * 50 slots, the size given to each task's chain table.
   */
  static ClassChaine[] tabChaine = new ClassChaine[50];
}
