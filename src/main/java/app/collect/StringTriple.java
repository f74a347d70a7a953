package app.collect;

/**
 * Class used to hold three strings.
 */
public final class StringTriple {
  /**
   * All fields are mutable and stay null until assigned.
   */
  public String a;
  public String b;
  public String c;
}
