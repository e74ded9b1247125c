package unnamed;

/**
 * The name BnbMain gives to the callback of its room list (see AdapterCallback).
 */
public interface RoomItemCallback extends AdapterCallback {
}
