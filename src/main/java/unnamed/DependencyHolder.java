package unnamed;

public final class DependencyHolder {
    public final PrimaryDependency firstDependency;
    public final SecondaryDependency secondDependency;
    public final AuxiliaryDependency thirdDependency;

    /**
     * Stores all three as given. The third must be an AuxiliaryDependencyImpl, though the field
     * has the wider AuxiliaryDependency type.
     */
    public DependencyHolder(
            PrimaryDependency firstDependency, SecondaryDependency secondDependency, AuxiliaryDependencyImpl thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }
}
