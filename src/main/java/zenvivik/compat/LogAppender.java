package zenvivik.compat;

/**
 * One output of the log facade: check says whether a message of a level and tag goes to it,
 * report hands one on (Logger3's two methods).
 */
public interface LogAppender extends Logger3 {
}
