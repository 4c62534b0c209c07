package fenmeren;

import java.awt.Font;

/**
 * Stands for the calendar window of the larger program (CadrePrincipal.dlgCa), which is not
 * rebuilt: it holds only the font that CadrePolice writes.
 */
public class CadreCalendrier {
  /**
   * Null until a font is assigned; nothing in this class reads it.
   */
  Font newFont;
}
