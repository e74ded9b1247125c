/*
 * Runnable that calls its HomeMapLoader's refresh each time it runs.
 */
package unnamed;

class RefreshTask implements Runnable {

    final HomeMapLoader owner;

    RefreshTask(HomeMapLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refresh();
    }
}
