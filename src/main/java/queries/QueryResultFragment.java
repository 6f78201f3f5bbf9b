package queries;


/**
 * Results of a query.
 */
public class QueryResultFragment extends QueryFragment {
}
