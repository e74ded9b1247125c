package unnamed;

/**
 * What HotCityAdapter is given for the cells of RouteIndex's hot-city grids. It keeps it; taps on
 * the cells reach RouteIndex through the grids' own item click listeners (FromItemClickListener,
 * TargetItemClickListener).
 */
public interface GridItemListener {
}
