package unnamed;

/**
 * An owner panel that is told when one of its parts changed.
 */
public interface RefreshableOwner {

  void refresh();
}
