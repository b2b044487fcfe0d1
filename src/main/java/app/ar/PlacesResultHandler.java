/*
 * Flow collector that stores each emitted Data on the view model and turns its payload into AR
 * objects. The kind chosen at construction decides which branch every emit takes. Kind 0 reads
 * paged object events and, when the first event has all three coordinates, replaces places with a
 * single object for it. Any other kind reads place items and, on success, replaces places with one
 * object per place that has an altitude. Both branches return Unit without suspending.
 */
package app.ar;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.map4.ClusterIcons;

import android.content.Context;
import android.graphics.Bitmap;

import cz.ixderen.arthur.data.model.Place;
import cz.ixderen.arthur.data.model.local.Data;
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response;
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2;
import cz.ixderen.arthur.data.model.response.ArItemsResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlacesResultHandler implements FlowCollector {
    /**
     * 0 selects the object-event branch; every other value selects the place branch.
     */
    public final int kind;
    public final ArViewModel owner;

	public PlacesResultHandler(ArViewModel owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

    @Override
    public final Object emit(Object input, Continuation continuation) {
    	Data data = (Data) input;
        Unit result = Unit.INSTANCE;
        ArViewModel viewModel = owner;

        switch (kind) {
            case 0: {
                // The raw Data is stored before its payload is inspected, so this happens even
                // when nothing below updates places.
                viewModel.objectEvents.setValue(data);

                ObjectEventPagingV2Response response = (ObjectEventPagingV2Response) data.getValue();
                ArrayList<ObjectEventV2> events = response != null ? response.getEvents() : null;
                // Only the first event is used; a null response, a null list or an empty list all
                // give a null event, and places is left unchanged.
                ObjectEventV2 event = events != null ? (ObjectEventV2) CollectionsKt.firstOrNull(events) : null;
                Double latitude = event != null ? event.getLatitude() : null;
                Double longitude = event != null ? event.getLongitude() : null;
                Double altitude = event != null ? event.getAltitude() : null;

                // All three coordinates must be present, for example latitude 50.1 and longitude
                // 14.4 with a null altitude skip the update and keep the previous places value.
                if (latitude != null && longitude != null && altitude != null) {
                    int clusterSize = ClusterIcons.INSTANCE.getClusterSize();
                    Bitmap categoryIcon = ClusterIcons.INSTANCE.getCategoryIcon(viewModel.getAppContext(), event.getCategoryId());
                    String title = event.getTitle();
                    // A missing title or distance becomes "Unknown", so ArMetadata always receives
                    // non-null strings on this path.
                    if (title == null) {
                        title = "Unknown";
                    }
                    int id = event.getId();
                    String distance = event.getDistanceFormatted();
                    if (distance == null) {
                        distance = "Unknown";
                    }

                    ArMetadata metadata = new ArMetadata(title, distance, id);
                    AugmentedObject augmentedObject = new AugmentedObject(latitude, longitude, altitude, categoryIcon, metadata);
                    // The single event replaces the whole places list instead of being added to
                    // it.
                    List singletonList = CollectionsKt.listOf(augmentedObject);
                    MutableStateFlow observableValue = viewModel.places;
                    observableValue.getClass();
                    observableValue.setValue(singletonList);
                }

                return result;
            }
            default: {
                // The Data is stored whether or not it succeeded.
                viewModel.userLocation.setValue(data);

                // On a failed result places is not touched and keeps its earlier objects.
                if (data.isSuccess()) {
                    ArItemsResponse response = (ArItemsResponse) data.getValue();
                    Iterable items = response != null ? response.getItems() : null;
                    // A null response or a null item list counts as empty, which sets places to an
                    // empty list and clears the earlier objects.
                    if (items == null) {
                        items = CollectionsKt.emptyList();
                    }

                    ArrayList filteredItems = new ArrayList();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Place place = (Place) next;
                        // Places without an altitude are dropped, for example three items where
                        // one has a null altitude produce two objects, in input order.
                        if (place.getAlt() != null) {
                            filteredItems.add(next);
                        }
                    }

                    int collectionSizeOrDefault = filteredItems.size();
                    // Presized to the filtered count, since each filtered place yields exactly one
                    // object.
                    ArrayList places = new ArrayList(collectionSizeOrDefault);
                    iterator = filteredItems.iterator();
                    while (iterator.hasNext()) {
                        Place place = (Place) iterator.next();

                        double latitude = place.getLat();
                        double longitude = place.getLng();
                        Double altitude = place.getAlt();
                        // The filter above kept only non-null altitudes, so this is reached only
                        // if getAlt gives a different result on a second call.
                        if (altitude == null) {
                            throw new IllegalStateException("Alt is null, filter { place -> place.alt != null } doesn't worked!");
                        }
                        
                        int clusterSize = ClusterIcons.INSTANCE.getClusterSize();
                        Context context = viewModel.getAppContext();
                        int categoryId = place.getCategoryId();
                        Bitmap icon = ClusterIcons.INSTANCE.getCategoryIcon(context, categoryId);
                        
                        String name = place.getName();
                        int id = place.getId();
                        String displayDistance = place.getDisplayDistance();
                        ArMetadata metadata = new ArMetadata(name, displayDistance, id);
                        
                        AugmentedObject obj = new AugmentedObject(latitude, longitude, altitude.doubleValue(), icon, metadata);
                        places.add(obj);
                    }

                    MutableStateFlow observableValue = viewModel.places;
                    observableValue.getClass();
                    // The finished list replaces places in one set, so observers never see a
                    // partly built list.
                    observableValue.setValue(places);
                }

                return result;
            }
        }
    }
}
