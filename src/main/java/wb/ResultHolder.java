package wb;

/** Holds the checksum calculation a screen shows. */
public class ResultHolder {

    public final ResultViewModel result = new ResultViewModel();
}
