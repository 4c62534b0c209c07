package fenmeren;

import java.io.Serializable;

/**
 * PERT data of a task placed in an operation.
 */
public class ClassPert implements Serializable {
  private static final long serialVersionUID = -4371920925408651232L;
}
