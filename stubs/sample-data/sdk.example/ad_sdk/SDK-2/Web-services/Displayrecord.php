{
 "ads_show_flag": "1",
 "Cross_platform_data": [
  {
   "AppName": "Photo Frames Demo",
   "PackageName": "com.example.photoframes",
   "AId": "101",
   "DAId": "25",
   "Downloads": "10K+",
   "Views": "1200",
   "PromoBanner": "http://media.example/apps/logo1.png",
   "Logo": "http://media.example/apps/logo1.png",
   "ShortDiscription": "Put your photos in frames",
   "PrimaryLogos": "http://media.example/apps/logo1.png",
   "ssbanner": "http://media.example/apps/logo1.png",
   "Icon": "http://media.example/apps/logo1.png",
   "TId": "1"
  }
 ],
 "Accountwise_App": [
  {
   "AppName": "Music Player Demo",
   "PackageName": "com.example.musicplayer",
   "AId": "102",
   "DAId": "25",
   "Downloads": "50K+",
   "Views": "3400",
   "PromoBanner": "http://media.example/apps/logo2.png",
   "Logo": "http://media.example/apps/logo2.png",
   "ShortDiscription": "Play your songs offline",
   "PrimaryLogos": "http://media.example/apps/logo2.png",
   "ssbanner": "http://media.example/apps/logo2.png",
   "Icon": "http://media.example/apps/logo2.png",
   "TId": "2"
  }
 ],
 "All_hotlink": [
  {
   "AppName": "Wallpapers Demo",
   "PackageName": "com.example.wallpapers",
   "AId": "103",
   "DAId": "25",
   "Downloads": "5K+",
   "Views": "800",
   "PromoBanner": "http://media.example/apps/logo3.png",
   "Logo": "http://media.example/apps/logo3.png",
   "ShortDiscription": "Fresh wallpapers every day",
   "PrimaryLogos": "http://media.example/apps/logo3.png",
   "ssbanner": "http://media.example/apps/logo3.png",
   "Icon": "http://media.example/apps/logo3.png",
   "TId": "3"
  }
 ],
 "json_data": {
  "AM_FB_Priority": "AM",
  "CNT_INTERSTITIAL": "3",
  "NATIVE_RECTANGLE_Priority": "AM",
  "STARTAPP": "0",
  "AM APP ID": "example-am-app-id",
  "AM INTERSTITIAL": "example-am-interstitial",
  "AM NATIVE": "example-am-native",
  "AM RECTANGLE": "example-am-rectangle",
  "FB AppID": "example-fb-app-id",
  "FB INTERSTITIAL": "example-fb-interstitial",
  "FB NATIVE BANNER": "example-fb-native-banner",
  "FB NATIVE": "example-fb-native",
  "FB Reward Video": "example-fb-reward-video"
 }
}
