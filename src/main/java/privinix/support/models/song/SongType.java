package privinix.support.models.song;

/**
 * The song kind that SongInfoModel stands for; nothing calls a member through this type.
 */
public interface SongType {
}
