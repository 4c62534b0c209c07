package fenmeren;

/**
 * Position and size of a window, kept from one opening to the next.
 */
public class ClassParamsFenetre {
  /**
   * All four stay zero until a position and size are first stored.
   */
  int posX = 0;
  int posY = 0;
  int largeurFenetre = 0;
  int hauteurFenetre = 0;
}
