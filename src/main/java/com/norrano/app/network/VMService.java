/*
 * Declares the Retrofit HTTP contract the app calls. Each method maps to one request: its
 * annotation gives the verb and relative path, and its arguments become path segments, query
 * parameters, form fields or multipart parts. A Retrofit instance builds the implementation, and
 * each returned Call runs once through execute or enqueue, with the response body converted into
 * the named type. The string constants hold server roots for the API and for stored images and
 * videos. No method here depends on another, and user-scoped calls simply take the user id as an
 * argument.
 */
package com.norrano.app.network;

import com.norrano.app.network.models.InventoryObject;
import com.norrano.app.network.models.request.CommentPost;
import com.norrano.app.network.models.response.CategoriesEnvelope;
import com.norrano.app.network.models.response.CityListResponse;
import com.norrano.app.network.models.response.Comment;
import com.norrano.app.network.models.response.CommentsEnvelope;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.network.models.response.EndOfShowExpenseListObject;
import com.norrano.app.network.models.response.EndOfShowInventoryListObject;
import com.norrano.app.network.models.response.FeedItemsEnvelope;
import com.norrano.app.network.models.response.ForgotPasswordData;
import com.norrano.app.network.models.response.GoalListObject;
import com.norrano.app.network.models.response.IncomeChartObject;
import com.norrano.app.network.models.response.InventoryChartObject;
import com.norrano.app.network.models.response.LoginDataEnvelope;
import com.norrano.app.network.models.response.NotificationCount;
import com.norrano.app.network.models.response.NotificationListData;
import com.norrano.app.network.models.response.OAuthResponse;
import com.norrano.app.network.models.response.RedeemPointsResponse;
import com.norrano.app.network.models.response.RegisterObject;
import com.norrano.app.network.models.response.RolodexCategoryListResponse;
import com.norrano.app.network.models.response.RolodexContectListResponse;
import com.norrano.app.network.models.response.ShowListObject;
import com.norrano.app.network.models.response.ShowOffListObject;
import com.norrano.app.network.models.response.StateListResponse;
import com.norrano.app.network.models.response.VenueListResponse;
import com.norrano.app.network.models.response.VideoListCategoryObject;
import com.norrano.app.network.models.response.VideoListObject;
import com.norrano.app.network.models.response.VideosEnvelope;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Defines the set of REST endpoints used by the app.
 */
public interface VMService {
    /**
     * API root. It ends in a slash, which Retrofit requires of a base URL, so a relative path such
     * as "api/LoginAPI" is appended after "virtualmanagerapi/" rather than replacing that last
     * segment.
     */
    public static final String BASE_URL = "http://203.0.113.10:89/virtualmanagerapi/";
    /**
     * Thumbnail root hangs off the host root, not the API root, unlike the inventory, profile and
     * goal image roots below it.
     */
    public static final String BASE_IMG_URL = "http://203.0.113.10:89/ThumbnailImages/";
    /**
     * Each image root ends in a slash, so a caller appends only the stored file name, with no
     * separator of its own.
     */
    public static final String BASE_URL_INVENTORY = "http://203.0.113.10:89/virtualmanagerapi/InventoryImages/";
    public static final String BASE_URL_UserProfile = "http://203.0.113.10:89/virtualmanagerapi/UserImages/";
    public static final String BASE_URL_Goals = "http://203.0.113.10:89/virtualmanagerapi/GoalsImage/";
    public static final String BASE_NOTIFICATION_IMAGE_URL = "http://203.0.113.10:89/NotificationImage/";

    /**
     * Bare host root with nothing after it; the video root on the next line is this same prefix
     * plus one folder.
     */
    public static final String IMG_URL = "http://203.0.113.10:89/";
    public static final String BASE_VIDEO_URL = "http://203.0.113.10:89/UploadedVideo/";

    /**
     * The comment object is serialized by whatever converter factory the Retrofit instance
     * registers; a null videoId makes Retrofit throw IllegalArgumentException, because path
     * parameters may not be null.
     */
    @POST("videos/{videoId}/comments")
    Call<Comment> addComment(@Path("videoId") Long videoId, @Body CommentPost comment);

    /**
     * Both ids are substituted into the path, and the raw ResponseBody is returned unparsed, so
     * the caller has to close it.
     */
    @DELETE("videos/{videoId}/comments/{commentId}")
    Call<ResponseBody> deleteComment(@Path("videoId") Long videoId, @Path("commentId") Long commentId);

    /**
     * Primitive booleans and ints are always sent, while a null RequestBody part is left out.
     * SocialMediaId and UserId are plain Strings, so they pass through the converter instead of
     * going as raw bodies. The unnamed file part carries its own form name inside
     * MultipartBody.Part.
     */
    @Multipart
    @POST("api/LoginAPI")
    Call<LoginDataEnvelope> doUserLogin(@Part("FirstName") RequestBody firstName, @Part("LastName") RequestBody lastName,
                                        @Part("emailId") RequestBody emailId, @Part("Password") RequestBody password,
                                        @Part("MobileCountryCode") RequestBody MobileCountryCode,
                                        @Part("Mobile") RequestBody Mobile, @Part("IsFBUser") boolean IsFBUser,
                                        @Part("SocialMediaId") String SocialMediaId,
                                        @Part("IsEMailUser") boolean IsEMailUser,
                                        @Part("IsInstaUser") boolean IsInstaUser, @Part("DeviceId") RequestBody DeviceId,
                                        @Part("DeviceType") int DeviceType, @Part("UserId") String UserId,
                                        @Part MultipartBody.Part file,
                                        @Part("UserDescription") RequestBody UserDescription);

    /**
     * Fields follow the OAuth authorization-code exchange, where grant_type is
     * "authorization_code" and redirect_uri must match the one used to obtain the code.
     */
    @FormUrlEncoded
    @POST("oauth/access_token")
    Call<OAuthResponse> exchangeCode(@Field("grant_type") String grantType,
                                     @Field("code") String code,
                                     @Field("redirect_uri") String redirectUri);

    /**
     * Paging uses page and per_page; since these are Integer, a null omits the parameter from the
     * URL instead of sending a value.
     */
    @GET("me/likes")
    Call<VideosEnvelope> findLikedVideos(@Query("query") String query,
                                         @Query("sort") String sortBy,
                                         @Query("direction") String sortDirection,
                                         @Query("page") Integer page,
                                         @Query("per_page") Integer results);

    /**
     * Only paging is sent; there is no query, sort or filter for the feed.
     */
    @GET("me/feed")
    Call<FeedItemsEnvelope> findMyFeedVideos(@Query("page") Integer page,
                                             @Query("per_page") Integer results);



    /**
     * The path already carries filter=related, and Retrofit appends the rest with "&", for example
     * videos/5/videos?filter=related&page=2&per_page=10.
     */
    @GET("videos/{videoId}/videos?filter=related")
    Call<VideosEnvelope> findRelatedVideos(@Path("videoId") Long videoId,
                                           @Query("page") Integer page,
                                           @Query("per_page") Integer results);

    /**
     * Here filter is a caller-supplied query parameter, and a null leaves it out, so the same path
     * serves filtered and unfiltered searches.
     */
    @GET("videos")
    Call<VideosEnvelope> findVideos(@Query("query") String query,
                                    @Query("sort") String sortBy,
                                    @Query("direction") String sortDirection,
                                    @Query("page") Integer page,
                                    @Query("per_page") Integer results,
                                    @Query("filter") String filter);

    /**
     * Same parameter shape as the liked-videos search, pointed at the watch-later list.
     */
    @GET("me/watchlater")
    Call<VideosEnvelope> findWatchLaterVideos(@Query("query") String query,
                                              @Query("sort") String sortBy,
                                              @Query("direction") String sortDirection,
                                              @Query("page") Integer page,
                                              @Query("per_page") Integer results);

        /**
         * Parameterless GET whose result type differs from the categories call below, so the two
         * category sources are not interchangeable.
         */
        @GET("api/VideoCategoryAPI")
        Call<VideoListCategoryObject> categoryList();

    /**
     * Parameterless GET returning CategoriesEnvelope.
     */
    @GET("categories")
    Call<CategoriesEnvelope> getCategories();


    /**
     * The user id goes into the path as a Long; paging is optional as in the other video lists.
     */
    @GET("users/{userId}/videos")
    Call<VideosEnvelope> getUserVideos(@Path("userId") Long userId,
                                       @Query("page") Integer page,
                                       @Query("per_page") Integer results);

    /**
     * PUT with no body; videoId is a String here, unlike the Long used elsewhere, and is
     * URL-encoded into the path.
     */
    @PUT("me/watchlater/{videoId}")
    Call<ResponseBody> addVideoToWatchLater(@Path("videoId") String videoId);

    /**
     * Bodiless PUT; the DELETE on the same path below reverses it.
     */
    @PUT("me/likes/{videoId}")
    Call<ResponseBody> likeVideo(@Path("videoId") String videoId);

    /**
     * Undoes likeVideo on the identical path.
     */
    @DELETE("me/likes/{videoId}")
    Call<ResponseBody> unlikeVideo(@Path("videoId") String videoId);

    /**
     * Undoes addVideoToWatchLater on the identical path.
     */
    @DELETE("me/watchlater/{videoId}")
    Call<ResponseBody> removeVideoFromWatchLater(@Path("videoId") String videoId);

    /**
     * Both fields are primitive ints, so neither can be omitted from the form body.
     */
    @FormUrlEncoded
    @POST("api/LoginAPI/Logout")
    Call<CommonResponse> logout(@Field("UserId") int UserId, @Field("DeviceType") int DeviceType);

    /**
     * Password and ConfirmPassword are sent as separate parts; nothing here compares them. The
     * file part may be null, in which case it is left out of the body.
     */
    @Multipart
    @POST("api/RegisterAPI")
    Call<RegisterObject> registerUser(@Part("FirstName") RequestBody FirstName, @Part("LastName") RequestBody LastName,
                                      @Part("Mobile") RequestBody Mobile, @Part("EmailID") RequestBody EmailID,
                                      @Part("Password") RequestBody Password,
                                      @Part("MobileCountryCode") RequestBody MobileCountryCode,
                                      @Part("ConfirmPassword") RequestBody ConfirmPassword,
                                      @Part("DeviceId") RequestBody DeviceId, @Part MultipartBody.Part file,
                                      @Part("DeviceType") int DeviceType,
                                      @Part("UserDescription") RequestBody UserDescription);

    /**
     * A null FeedbackMessage drops that field from the form, while UserId is always sent.
     */
    @FormUrlEncoded
    @POST("api/FeedBackAPI/SaveFeedbackData")
    Call<CommonResponse> saveFeedbackFrom(@Field("UserId") int UserId, @Field("FeedbackMessage") String FeedbackMessage);

    /**
     * Data is read with a POST form rather than a GET, so UserId travels in the body, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/GetShow")
    Call<ShowListObject> getShowData( @Field("UserId") int UserId);

    /**
     * ShowId travels with every save; nothing here decides how a particular value such as zero is
     * treated. Date and time go as caller-formatted strings, and both a free-text Venue and a
     * numeric VenueId are sent.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/SaveShow")
    Call<CommonResponse> postShowData( @Field("ShowId") int ShowId, @Field("ShowName") String ShowName
            , @Field("ShowDescription") String ShowDescription, @Field("City") String City
            , @Field("State") String State, @Field("Venue") String Venue, @Field("VenueCapacity") int VenueCapacity
            , @Field("ShowDate") String ShowDate, @Field("ShowTime") String ShowTime, @Field("UserId") int UserId
    ,@Field("VenueId") int VenueId, @Field("ContactName") String ContactName, @Field("ContactPhoneNo") String ContactPhoneNo, @Field("ContactEmail") String ContactEmail);




    /**
     * DELETE carries no body, so ShowId becomes a query parameter, as in DeleteShow?ShowId=7.
     */
    @DELETE("api/ShowAPI/DeleteShow")
    Call<CommonResponse> deleteShow(@Query("ShowId") int ShowId);


    /**
     * This and the next three calls are show-scoped reads that each send only ShowId as a form
     * field.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/GetShowInventoryDataByShowId")
    Call<EndOfShowInventoryListObject> getInventoryByShowId( @Field("ShowId") int ShowId);

    @FormUrlEncoded
    @POST("api/ShowAPI/GetShowOffDataByShowId")
    Call<ShowOffListObject> getShowOff( @Field("ShowId") int showId);

    @FormUrlEncoded
    @POST("api/ShowAPI/GetGrossandNetIncome")
    Call<IncomeChartObject> getIncomeByShowId( @Field("ShowId") int ShowId);

    @FormUrlEncoded
    @POST("api/ShowAPI/GetInventoryListForchart")
    Call<InventoryChartObject> getInventoryChartData( @Field("ShowId") int ShowId);

    /**
     * The boolean goes through the converter's string form, normally "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/InventoryAPI/GetInventory")
    Call<InventoryObject> getInventory(@Field("UserId") int userId, @Field("IsOutOfStokeOrNot") boolean IsOutOfStokeOrNot);

    /**
     * Posts to the same SaveInventory path as updateInventory below. This variant sends the image
     * path as a text part and Price as a Double through the converter, instead of uploading a
     * file.
     */
    @Multipart
    @POST("api/InventoryAPI/SaveInventory")
    Call<CommonResponse> updateDataInventory(@Part("InventoryId") int InventoryId, @Part("Name") RequestBody Name,
                                             @Part("Quantity") RequestBody Quantity, @Part("Price") Double Price,
                                             @Part("UserId") int UserId,
                                             @Part("InventoryImagePath") RequestBody InventoryImagePath,
                                             @Part("Description") RequestBody Description);

    /**
     * Quantity is sent as a String here, while the multipart saves send it as a RequestBody.
     */
    @FormUrlEncoded
    @POST("api/InventoryAPI/UpdateOutofStokeInventory")
    Call<CommonResponse> updateOutofStokeInventory(@Field("InventoryId")int InventoryId, @Field("Quantity")String Quantity);


    /**
     * DELETE on the controller root, with InventoryId as the query string.
     */
    @DELETE("api/InventoryAPI")
    Call<CommonResponse> deleteInventory( @Query("InventoryId") int InventoryId);

    /**
     * Every value is a prebuilt RequestBody, and the image goes as a file part. Parts are named,
     * so their order only changes the body layout, not how the fields are labelled.
     */
    @Multipart
    @POST("api/InventoryAPI/SaveInventory")
    Call<CommonResponse> updateInventory( @Part("InventoryId") RequestBody InventoryId,
                                         @Part("Name") RequestBody Name,
                                         @Part("Quantity") RequestBody Quantity,
                                         @Part("Price") RequestBody Price,
                                         @Part("UserId") RequestBody UserId,
                                         @Part("Description") RequestBody Description,
                                         @Part MultipartBody.Part InventoryImagePath);


    /**
     * Goals are fetched by user through a form POST.
     */
    @FormUrlEncoded
    @POST("api/GoalAPI/GetGoal")
    Call<GoalListObject> getGoalData( @Field("UserId") int UserId);


    /**
     * GoalId is passed as a query parameter because a DELETE carries no body.
     */
    @DELETE("api/GoalAPI")
    Call<CommonResponse> deleteGoalData( @Query("GoalId") int GoalId);

    /**
     * Only GoalId is sent; the flag value is not an argument, so the caller cannot choose what it
     * becomes.
     */
    @FormUrlEncoded
    @POST("api/GoalAPI/UpdateFlagOfGoal")
    Call<CommonResponse> setGoalChecked( @Field("GoalId") int GoalId);

    /**
     * Same path as postGoalData, with IsComplete and GoalId added. GoalImagePath is a file part,
     * despite its name, and is left out when null.
     */
    @Multipart
    @POST("api/GoalAPI")
    Call<CommonResponse> updateGoalData( @Part("Goal") RequestBody Goal,
                                        @Part("Description") RequestBody Description,
                                        @Part("TimeDuration") RequestBody TimeDuration,
                                        @Part("Duration") int Duration,
                                        @Part("GoalType") int GoalType,
                                        @Part("UserId") int UserId,
                                        @Part("IsComplete") boolean IsComplete,
                                        @Part("GoalId") int GoalId,
                                        @Part MultipartBody.Part GoalImagePath);

    /**
     * Creation form of the goal post, with no GoalId or IsComplete parts.
     */
    @Multipart
    @POST("api/GoalAPI")
    Call<CommonResponse> postGoalData( @Part("Goal") RequestBody Goal,
                                        @Part("Description") RequestBody Description,
                                        @Part("TimeDuration") RequestBody TimeDuration,
                                        @Part("Duration") int Duration,
                                        @Part("GoalType") int GoalType,
                                        @Part("UserId") int UserId,
                                        @Part MultipartBody.Part GoalImagePath);

    /**
     * Expenses are read per show through a form POST.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/GetExpensesByShowId")
    Call<EndOfShowExpenseListObject> getExpenseByShowId( @Field("ShowId") int ShowId);

    /**
     * The expense id goes in the query string.
     */
    @DELETE("api/ShowAPI/DeleteExpensesById")
    Call<CommonResponse> deleteExpense( @Query("ExpensesId") int ExpensesId);

    /**
     * Item_price is a boxed Double, so a null drops that field, while the int fields are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/SaveExpenseData")
    Call<CommonResponse> saveShowExpense(@Field("ShowId") int ShowId, @Field("ExpensesId") int ExpensesId,
                                         @Field("Item_name") String Item_name, @Field("Item_quantity") int Item_quantity,
                                         @Field("Item_price") Double Item_price, @Field("UserId") int UserId);

    /**
     * Sends a show id, an inventory id and a quantity together with the ShowInventoryId being
     * saved.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/SaveShowInventoryMasterdata")
    Call<CommonResponse> saveShowInventoryData(@Field("ShowId") int ShowId, @Field("ShowInventoryId") int ShowInventoryId,
                                               @Field("InventoryId") int InventoryId, @Field("Quantity") int Quantity,
                                               @Field("UserId") int UserId);

    /**
     * Attendee and ticket figures go as strings, so no numeric formatting is applied here.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/SaveShowOffData")
    Call<CommonResponse> showTicketData(@Field("ShowId") int ShowId, @Field("Attendies") String Attendies,
                                        @Field("Tickets_sold") String Tickets_sold, @Field("Tickets_price") String Tickets_price,
                                        @Field("UserId") int UserId);

    /**
     * Parameterless GET for the state list.
     */
    @GET("api/StateAPI/GetStateList")
    Call<StateListResponse> getStateList();

    /**
     * A form POST keyed by a numeric StateId.
     */
    @FormUrlEncoded
    @POST("api/CityAPI/GetCityListBystate")
    Call<CityListResponse> getCityListBystate(@Field("StateId") int StateId );

    /**
     * Contacts are filtered by both category name and category id, plus the user; a null category
     * name is omitted, but the ints always go.
     */
    @GET("api/RolodexAPI/GetRolodexcontactList")
    Call<RolodexContectListResponse> getContectList(@Query("RolodexCategory") String RolodexCategory, @Query("RolodexCategoryId") int RolodexCategoryId,
                                                    @Query("UserId") int UserId);

    /**
     * Removes one show-inventory link by its own id, not by ShowId or InventoryId.
     */
    @DELETE("api/ShowAPI/DeleteShowInventoryById")
    Call<CommonResponse> deleteShowInventory( @Query("ShowInventoryId") int ShowInventoryId);

    /**
     * The path starts with "Api" in this casing and is sent exactly as written.
     */
    @DELETE("Api/RolodexAPI/DeleteRolodexContact")
    Call<CommonResponse> deleteContect( @Query("RolodexContactId") int RolodexContactId);

    /**
     * The user id goes in the query string of a GET.
     */
    @GET("api/RolodexAPI/GetRolodexCategoryList")
    Call<RolodexCategoryListResponse> getRolodexCategoryList( @Query("UserId") int UserId);


    /**
     * The address goes both in the URL query and in the form body. The two arguments are
     * independent, so a caller wanting the same value in both must pass it twice.
     */
    @FormUrlEncoded
    @POST("api/LoginAPI/ForgotPassword")
    Call<ForgotPasswordData> getForgotPassword(@Query("Email") String queryEmail, @Field("Email") String Email);


    /**
     * RolodexContactId is a primitive int and always sent; each String field that is null is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("Api/RolodexAPI/AddRolodexContact")
    Call<CommonResponse> addContactData( @Field("RolodexContactPhoneNo") String RolodexContactPhoneNo,
                                         @Field("RolodexContactName") String RolodexContactName,
                                         @Field("RolodexContactId") int RolodexContactId,
                                         @Field("RolodexContactEmail") String RolodexContactEmail,
                                         @Field("StreetAddress") String StreetAddress,
                                         @Field("Website") String Website,
                                         @Field("Notes") String Notes,
                                         @Field("UserId") int UserId,
                                         @Field("RolodexCategory") String RolodexCategory,
                                         @Field("CountryCode") String CountryCode,
                                         @Field("State") String State,
                                         @Field("City") String City
    );

    /**
     * Venues are listed per user through a form POST.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/GetVenueList")
    Call<VenueListResponse> getVenueList( @Field("UserId") int UserId);

    /**
     * VenueCapacity is a String here, while postShowData sends it as an int.
     */
    @FormUrlEncoded
    @POST("api/ShowAPI/AddVenueMasterData")
    Call<CommonResponse> addVenueMasterData( @Field("VenueName") String VenueName,
                                             @Field("StateName") String StateName,
                                             @Field("CityName") String CityName,
                                             @Field("VenueCapacity") String VenueCapacity,
                                             @Field("ContactName") String ContactName,
                                             @Field("ContactPhoneNo") String ContactPhoneNo,
                                             @Field("CountryCode") String CountryCode,
                                             @Field("RolodexContactEmail") String RolodexContactEmail,
                                             @Field("StreetAddress") String StreetAddress,
                                             @Field("Website") String Website,
                                             @Field("Notes") String Notes,
                                             @Field("UserId") int UserId);

    /**
     * The venue id goes in the query string.
     */
    @DELETE("api/ShowAPI/DeleteVenueDataById")
    Call<CommonResponse> deleteVenueDataById( @Query("VenueId") int VenueId);

    /**
     * Paging uses PageNumber and PageSize, both primitive ints, so they are always present, unlike
     * the optional Integer paging of the video lists.
     */
    @GET("api/NotificationAPI/GetNotificationList")
    Call<NotificationListData> getNotificationList(@Query("PageNumber") int PageNumber, @Query("PageSize") int PageSize,
                                                   @Query("UserId") int userId);

    /**
     * Returns only the unread count, for the user given in the query string.
     */
    @GET("api/NotificationAPI/GetUnreadNotificationCount")
    Call<NotificationCount> getUnreadNotificationCount( @Query("UserId") int UserId);

    /**
     * UserId is an Integer, so a null omits the field and leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("api/UserAPI/GetUserPoints")
    Call<RedeemPointsResponse> getUserPoints( @Field("UserId") Integer UserId);

    /**
     * Sends only the user id; no amount is passed, and it returns the same response type as
     * getUserPoints.
     */
    @FormUrlEncoded
    @POST("api/UserAPI/RedeemUserPoints")
    Call<RedeemPointsResponse> RedeemPoints( @Field("UserId") Integer UserId);

    /**
     * Both ids are boxed, so either can be dropped from the form if null.
     */
    @FormUrlEncoded
    @POST("api/VideoAPI/UnlockVideo")
    Call<CommonResponse> unlockVideo( @Field("VideoId") Integer VideoId, @Field("UserId") Integer UserId);

    /**
     * Sorting and paging are optional query parameters, while videoId must be non-null to fill the
     * path.
     */
    @GET("videos/{videoId}/comments")
    Call<CommentsEnvelope> getComments(@Path("videoId") Long videoId,
                                       @Query("sort") String sortBy,
                                       @Query("direction") String sortDirection,
                                       @Query("page") Integer page,
                                       @Query("per_page") Integer results);

    /**
     * A null VideoCategoryID or pageNumber is omitted from the form; userId is a primitive and
     * always sent.
     */
    @FormUrlEncoded
    @POST("api/VideoAPI/GetVideoList")
    Call<VideoListObject> getVideoList( @Field("VideoCategoryID") Integer VideoCategoryID,
                                        @Field("PageNumber") Integer pageNumber,
                                        @Field("UserId") int userId);


    /**
     * Only the video id is sent; no user id goes with the view.
     */
    @FormUrlEncoded
    @POST("api/VideoAPI/SaveVideoViews")
    Call<CommonResponse> setVideoViews( @Field("VideoId") int VideoId);

    /**
     * Returns the same envelope type as login. UserId is an int part that always goes, while a
     * null file part means no new image is uploaded.
     */
    @Multipart
    @POST("api/ProfileAPI")
    Call<LoginDataEnvelope> updateUserProfile(@Part("UserId") int UserId, @Part("EmailID") RequestBody EmailID,
                                              @Part("FirstName") RequestBody FirstName,
                                              @Part("LastName") RequestBody LastName,
                                              @Part("MobileCountryCode") RequestBody MobileCountryCode,
                                              @Part("Mobile") RequestBody Mobile,
                                              @Part("UserDescription") RequestBody UserDescription,
                                              @Part MultipartBody.Part file
    );




}
