{
 "message": [
  {
   "cid": "1",
   "main_img": "http://media.example/wish/cat1_main.png",
   "back_img": "http://media.example/wish/cat1_back.jpg"
  },
  {
   "cid": "2",
   "main_img": "http://media.example/wish/cat2_main.png",
   "back_img": "http://media.example/wish/cat2_back.jpg"
  }
 ]
}
