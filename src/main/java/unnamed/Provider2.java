package unnamed;

public interface Provider2 {
    Options getOptions();
}
