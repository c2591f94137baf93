package actions;

/**
 * What a ProposedMatchAdapter's filterState must be for the row popup's options
 * (ModelHolderClickListener); they only check that it is set.
 */
public interface AdapterListener {
}
