package journeymap.api.v2.common.tuple;

/**
 * A pair of values.
 */
public record Tuple2<A, B>(A first, B second) {
}
