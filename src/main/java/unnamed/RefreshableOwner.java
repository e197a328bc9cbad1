package unnamed;

/**
 * An owner panel that redraws itself after one of its parts changed.
 */
public interface RefreshableOwner {

  /**
   * Called by a part after it changed something its owner shows.
   */
  void refresh();
}
