package streaming;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import functions.GenreQueryFunction;

import genres.Genre;

import app.home.ListObserver;

public final class GenreSelectionListener implements AdapterView.OnItemSelectedListener {
   public final StreamingFragment2 fragment;
   /** The screen under the name the search-results observer (ListObserver) reads it by. */
   public final StreamingFragment2 section;
   /** The query results observed for the most recent selection. */
   private LiveData genreResults;

   /**
    * Swaps the header for the filter button, shows the picked genre's name and pushes its id into
    * the view model as a string, e.g. 28 becomes "28".
    */
   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.fragment.binding.headerLayout.setVisibility(8);
      this.fragment.binding.filterButton.setVisibility(0);
      Genre selectedGenre = (Genre)parent.getItemAtPosition(position);
      int genreId = selectedGenre.getId();
      String genreName = selectedGenre.getName();
      this.fragment.binding.selectedGenre.setText(genreName);
      this.fragment.viewModel.genreId.setValue(String.valueOf(genreId));
      StreamingGenresViewModel viewModel = this.fragment.viewModel;
      // The previous selection's observer is removed before a new one is attached. It is bound to
      // the view lifecycle, so it stops when the view is destroyed.
      if (this.genreResults != null) {
         this.genreResults.removeObservers(this.fragment.getViewLifecycleOwner());
      }
      this.genreResults = Transformations.switchMap(viewModel.genreId, new GenreQueryFunction(viewModel, 1));
      this.genreResults.observe(this.fragment.getViewLifecycleOwner(), new ListObserver(1, this, genreName));
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }

   public GenreSelectionListener(StreamingFragment2 fragment) {
      this.fragment = fragment;
      this.section = fragment;
   }
}
