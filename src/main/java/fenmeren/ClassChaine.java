package fenmeren;

import java.io.Serializable;

/**
 * A chaining link from a task to a second one. Element 0 of a link array holds the number of links
 * in nbChaines. CadrePrincipal.ch holds the "Ligne chaînage" display setting in ligne.
 */
public class ClassChaine implements Serializable {
  /**
   * Kept fixed so saved plannings that hold links keep deserializing with this class.
   */
  private static final long serialVersionUID = -2764018391755640712L;
  int typePlanning;
  int noPremier;
  int noDeuxieme;
  int noTypeLiaison;
  int nbChaines;
  String nomPremier = "";
  String nomDeuxieme = "";
  String nomTypeLiaison = "";
  boolean ligne;
}
