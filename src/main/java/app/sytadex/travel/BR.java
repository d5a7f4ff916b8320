/*
 * Binding variable ids; FragmentDetailBindingImpl.setVariable accepts bean, id 1.
 */
package app.sytadex.travel;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int travelPoint = 2;

  public static final int vm = 3;
}
