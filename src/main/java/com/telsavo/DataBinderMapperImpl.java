/*
 * Maps a layout resource id to a freshly constructed binding over the given root view for the
 * DataBinding framework. Only single-view lookup by layout id is filled in. The multi-view
 * variant, tag lookup and BR name conversion all return empty results. Any layout missing from the
 * switch, and any path through those other methods, therefore gets null or 0.
 */
package com.telsavo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The app's layout-to-binding map, as the data binding compiler would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each call builds a new binding instance with nothing cached, so two calls with the same
        // view and id give two separate objects over that view.
        switch (layoutId) {
            // one case per bound layout: case R.layout.x: return new XBinding(component, view);
            case R.layout.fragment_home: return new app.databinding.FragmentHomeBinding(component, view);
            case R.layout.activity_base: return new app.databinding.ActivityBaseBinding(component, view);
            case R.layout.browse_fragment: return new app.databinding.FragmentBrowseBinding(component, view);
            case R.layout.fragment_favourite_movies: return new app.databinding.FavouriteMoviesBinding(component, view);
            case R.layout.fragment_upcoming: return new app.databinding.FragmentUpcomingBinding(component, view);
            case R.layout.fragment_search: return new databinding.FragmentSearchBinding(component, view);
            case R.layout.layout_genres: return new bindings.GenresBinding(component, view);
            case R.layout.row_item_category: return new app.databinding.RowItemCategoryBinding(component, view);
            case R.layout.row_discover_style: return new databinding.RowDiscoverStyleBinding(component, view);
            case R.layout.item_show_streaming_home: return new app.databinding.ItemShowBinding(component, view);
            case R.layout.fragment_live: return new app.databinding.FragmentLiveBinding(component, view);
            case R.layout.activity_upcoming_titles: return new app.databinding.ActivityUpcomingTitlesBinding(component, view);
            case R.layout.item_show_streaming: return new databinding.ItemShowStreamingBinding(component, view);
            // Binding class names do not follow the layout names here: item_streaming_twolines
            // builds StreamSourceHolder, and item_download builds CastRowBindingImpl. This switch
            // is therefore the only link between a layout and its class, and renaming either side
            // means editing its case.
            case R.layout.item_streaming_twolines: return new databinding.StreamSourceHolder(component, view);
            case R.layout.fragment_streaming: return new databinding.FragmentStreamingBinding(component, view);
            case R.layout.activity_embed: return new app.databinding.EmbedLayoutBinding(component, view);
            case R.layout.movie_details: return new databinding.MovieDetailsBinding(component, view);
            case R.layout.serie_details: return new bindings.SerieDetailsBinding(component, view);
            case R.layout.anime_details: return new app.databinding.AnimeDetailsPanel(component, view);
            case R.layout.streaming_details: return new app.databinding.StreamingDetailsPanel(component, view);
            case R.layout.episode_details: return new databinding.EpisodeDetailsBinding(component, view);
            case R.layout.cast_details: return new databinding.CastDetailsBinding(component, view);
            case R.layout.trailer_preview: return new databinding.TrailerPreviewBinding(component, view);
            case R.layout.list_item_cast: return new databinding.CastItemBinding(component, view);
            case R.layout.item_relateds: return new databinding.RelatedItemBinding(component, view);
            case R.layout.item_related_serie: return new databinding.ItemRelatedsBinding(component, view);
            case R.layout.item_filmographie: return new databinding.ItemFilmographieBinding(component, view);
            case R.layout.item_comment: return new bindings.CommentItemBinding(component, view);
            case R.layout.item_download: return new app.databinding.CastRowBindingImpl(component, view);
            case R.layout.item_episode_row: return new databinding.ItemEpisodeRowBinding(component, view);
            case R.layout.item_featured: return new bindings.FeaturedItemBinding(component, view);
            case R.layout.item_episode: return new app.databinding.ItemEpisodeBinding(component, view);
            case R.layout.item_latest_episode: return new app.databinding.EpisodeItemBinding2(component, view);
            // Binding classes come from four packages: app.databinding, databinding, bindings and
            // com.telsavo.databinding. Each is built with the same (component, view) constructor
            // pair.
            case R.layout.item_episodes_genres: return new com.telsavo.databinding.ItemEpisodesGenresBinding(component, view);
            case R.layout.item_toptten: return new app.databinding.ItemToptenBinding(component, view);
            case R.layout.item_pinned: return new app.databinding.ItemPinnedBinding(component, view);
            case R.layout.row_item_choosed: return new bindings.ChosenItemBinding(component, view);
            case R.layout.item_popular_casters: return new app.databinding.CastItemBindingImpl(component, view);
            case R.layout.download_item: return new app.databinding.DownloadItemBinding(component, view);
            case R.layout.layout_episodes_fragment: return new app.databinding.SpinnerListBindingImpl(component, view);
            case R.layout.activity_setting: return new databinding.ActivitySettingBinding(component, view);
            case R.layout.activity_splash: return new databinding.ActivitySplashBinding(component, view);
            case R.layout.row_player_movies_list: return new databinding.RowPlayerMoviesBinding(component, view);
            case R.layout.row_player_episodes: return new app.databinding.DetailBinding(component, view);
            case R.layout.row_server: return new databinding.RowServerBinding(component, view);
            // An unlisted layout id yields null, so a newly bound layout needs its own case above
            // this default.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The several-root-views variant returns null for every id, so none of the listed layouts
        // can be bound through it.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, so looking up a layout by its root view's binding tag finds none.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are named; every id converts to null.
        return null;
    }
}
