package fenmeren;

import java.awt.Font;

/**
 * Stands for the planning title window of the larger program (CadrePrincipal.dlgTiPl), which is
 * not rebuilt: it holds only the font that CadrePolice writes.
 */
public class CadreTitrePlanning {
  /**
   * Only CadrePolice writes this font; nothing in this class reads it.
   */
  Font newFont;
}
