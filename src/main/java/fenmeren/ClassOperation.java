package fenmeren;

import java.awt.Font;
import java.io.Serializable;

/**
 * An operation: the tasks of a planning. tache[0] is always present and holds the count in
 * nbTaches; the array has room past the count.
 */
public class ClassOperation implements Serializable {
  private static final long serialVersionUID = 7702146958803137215L;
  tache[] tache = new tache[CadrePrincipal.NB_MAX];
  Font police;

  public ClassOperation() {
    // Created here so nbTaches can be read on a new operation without a null check; other elements
    // stay null.
    tache[0] = new tache();
  }
}
