package unnamed;

/**
 * The name BnbMain gives to the callback of its room list (see RoomListCallback).
 */
public interface RoomItemCallback extends RoomListCallback {
}
