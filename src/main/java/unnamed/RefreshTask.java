package unnamed;

/**
 * Wraps owner.refresh() in a Runnable so the refresh can be scheduled or posted.
 */
class RefreshTask implements Runnable {

    final MapController2 owner;

    RefreshTask(MapController2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refresh();
    }
}
